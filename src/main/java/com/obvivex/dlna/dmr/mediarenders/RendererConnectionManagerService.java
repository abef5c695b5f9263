/*
 * Builds the renderer's list of accepted media formats and publishes it through the
 * ConnectionManager service it extends. The constructor fills a raw list with protocol-info
 * strings for audio, video and image types. It then parses each one into a ProtocolInfo and adds
 * it to the inherited sink protocol list, so control points that query this service see which
 * types the renderer can receive over HTTP GET.
 */
package com.obvivex.dlna.dmr.mediarenders;

import java.util.ArrayList;
import java.util.logging.Logger;

import org.teleal.cling.support.connectionmanager.ConnectionManagerService;
import org.teleal.cling.support.model.ProtocolInfo;

public class RendererConnectionManagerService extends ConnectionManagerService {
	
	private static final Logger logger = Logger.getLogger(RendererConnectionManagerService.class.getName());
    // 支持的mime
    private ArrayList protocolInfoList = new ArrayList();

    public RendererConnectionManagerService() {

        // Each entry uses the UPnP protocol-info form
        // protocol:network:contentFormat:additionalInfo; every entry here is HTTP GET with a
        // wildcard network and extra info, so only the MIME type in the third field differs.
        protocolInfoList.add("http-get:*:audio/mpegurl:*");  // m3u
        protocolInfoList.add("http-get:*:audio/mp3:*");
        protocolInfoList.add("http-get:*:audio/mpeg:*");
        protocolInfoList.add("http-get:*:audio/x-ms-wma:*");
        protocolInfoList.add("http-get:*:audio/wma:*");
        protocolInfoList.add("http-get:*:audio/mp4:*");
        protocolInfoList.add("http-get:*:audio/wav:*");  // wav
        protocolInfoList.add("http-get:*:audio/ac3:*");  // ac3
        protocolInfoList.add("http-get:*:audio/amr:*");  // amr
        protocolInfoList.add("http-get:*:audio/x-ms-wax:*");  // wax
        protocolInfoList.add("http-get:*:audio/x-scpls:*");  // pls
        protocolInfoList.add("http-get:*:audio/x-aac:*");

        protocolInfoList.add("http-get:*:video/x-ms-wmv:*");
        protocolInfoList.add("http-get:*:video/x-ms-avi:*");
        protocolInfoList.add("http-get:*:video/mpeg:*");
        protocolInfoList.add("http-get:*:video/mp4:*");
        protocolInfoList.add("http-get:*:video/3gpp:*");
        protocolInfoList.add("http-get:*:video/3gpp2:*");
        protocolInfoList.add("http-get:*:video/x-msvideo:*");
        protocolInfoList.add("http-get:*:video/x-ms-wmv:*");
        protocolInfoList.add("http-get:*:video/vnd.avi:*");
        protocolInfoList.add("http-get:*:video/x-matroska:*");
        protocolInfoList.add("http-get:*:video/x-flv:*");
        protocolInfoList.add("http-get:*:video/x-quicktime:*");
        protocolInfoList.add("http-get:*:video/x-ms-wmx:*");
        protocolInfoList.add("http-get:*:video/x-ms-wm:*");
        protocolInfoList.add("http-get:*:video/x-ms-asf:*");
        protocolInfoList.add("http-get:*:video/x-ms-wvx:*");  // wvx

        // images
        protocolInfoList.add("http-get:*:image/jpeg:*");
        protocolInfoList.add("http-get:*:image/jpg:*");
        protocolInfoList.add("http-get:*:image/bmp:*");
        protocolInfoList.add("http-get:*:image/png:*");
        protocolInfoList.add("http-get:*:image/gif:*");
        protocolInfoList.add("http-get:*:image/tif:*");
        protocolInfoList.add("http-get:*:image/tiff:*");
        protocolInfoList.add("http-get:*:image/*:*");
        
        for (final Object aProtocolInfoList : protocolInfoList) {
            String protocol = (String) aProtocolInfoList;
            // A string that ProtocolInfo cannot parse throws IllegalArgumentException, and that
            // entry is only logged at FINER and skipped, so one bad string does not stop the
            // remaining formats from being registered.
            try {
                ProtocolInfo pInfo = new ProtocolInfo(protocol);
                sinkProtocolInfo.add(pInfo);
                logger.fine("Supported MIME type: " + pInfo.getContentFormat());
            } catch (IllegalArgumentException ex) {
                logger.finer("Ignoring invalid MIME type: " + protocol);
            }
        }
    }
}

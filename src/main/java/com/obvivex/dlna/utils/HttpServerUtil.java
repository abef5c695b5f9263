/*
 * Holds the host and port used to build HTTP links to this device, and offers two independent ways
 * to find a local IP. HOST stays null until setHostAddress runs, which NetworkStateReceiver calls
 * on an interface switch, so links built before then contain "null" as the host.
 */
package com.obvivex.dlna.utils;

import android.util.Log;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.SocketException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collections;
import java.util.Enumeration;

public class HttpServerUtil {
	
	
	public static  String HOST = null;
	public static  int PORT=38522;
	
	/** 
     * 返回本地IP（包括GPRS网络和WIFI网络） 
     */  
    public static String getLocalIp()  
    {  
        String hostIp = null;  
        try {  
            Socket s = new Socket("www.baidu.com",80);  
            Log.i("", s.getLocalAddress().toString());  
            hostIp = s.getLocalAddress().toString();  
        } catch (Exception e)  
        {  
            Log.e("WifiPreference IpAddress", e.toString());  
            hostIp = null;  
        }  
        return hostIp;  
    }  
    public static String getLocalIpAddress()  
    {  
        try {  
            // Returns the first non-loopback address on any interface in enumeration order, and
            // that address may be IPv6.
            for (Enumeration<NetworkInterface> en = NetworkInterface  
                    .getNetworkInterfaces(); en.hasMoreElements();) {  
                NetworkInterface networky=en.nextElement();
                for (Enumeration<InetAddress> en_addr=networky.getInetAddresses();en_addr.hasMoreElements();){
					InetAddress address=en_addr.nextElement();
					if (!address.isLoopbackAddress()) {  
				        return address.getHostAddress().toString();  
				    }
				}
                
            }  
        } catch (SocketException e)  
        {  
            Log.e("WifiPreference IpAddress", e.toString());  
        }  
        return null;  
    }
	
	public static void setHostAddress(NetworkInterface networkInterface) {
       // Takes the first IPv4 address; if there is none, HOST keeps its old value.
       for(InetAddress address: Collections.list(networkInterface.getInetAddresses())){
    	   if (address instanceof Inet4Address) {
    		   HOST=address.getHostAddress();
    		   break;
    	   }
       }
	}
	
	public static String createLinkWithId(String id){
        return "http://"+HOST+":"+PORT+"/"+id;
    }
	
	public static String createLinkWithPath(String id){
		String link=null;
        try {
			// The multi-argument URI constructor quotes illegal path characters, so a space
			// becomes %20. Because an authority is given, the path must start with "/"; otherwise
			// the constructor throws and null is returned.
			link=new URI("http",HOST+":"+PORT,id,null,null).toString();
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
        return link;
    }
	
}

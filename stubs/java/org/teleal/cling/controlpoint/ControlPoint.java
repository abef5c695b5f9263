/* Stand-in for Cling 1.x UPnP (org.teleal.cling), which no registry serves: the control point; it searches and sends nothing. No SSDP, no network. */
package org.teleal.cling.controlpoint;

public class ControlPoint {
}

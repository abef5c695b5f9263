/* Stand-in for Umeng's update SDK (com.umeng.update), which no registry serves: the answer of an update check. */
package com.umeng.update;

public class UpdateResponse {
}

/** Stand-in for OkGo 3.x (com.lzy.okgo): transfer progress of a download. */
package com.lzy.okgo.model;

import java.io.Serializable;

public class Progress implements Serializable
{
    public String url;
    public String filePath;
    public String fileName;
    /** 0..1 */
    public float fraction;
    public long currentSize;
    /** -1 when the server sends no length. */
    public long totalSize;
}

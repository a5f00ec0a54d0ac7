// Stand-in for JPush's cn.jpush.android.api.JPushMessage: the answer to an alias or tag operation.
package cn.jpush.android.api;

import java.io.Serializable;

public class JPushMessage implements Serializable {
    public String alias;
    public int errorCode;
    public int sequence;
}

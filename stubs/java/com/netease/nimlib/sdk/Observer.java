// Stand-in for the IM SDK's com.netease.nimlib.sdk.Observer (the SDK needs a device and its servers).
package com.netease.nimlib.sdk;

import java.io.Serializable;

/** Receives the events that the local IM stand-in hands to its registered observers. */
public interface Observer<T> extends Serializable {
    void onEvent(T t);
}

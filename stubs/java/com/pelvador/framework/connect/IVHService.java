// Stand-in for the live-video SDK's module interface: a module joined to the message service gets its messages.
package com.pelvador.framework.connect;

public interface IVHService {
    void onMessage(String msg);
}

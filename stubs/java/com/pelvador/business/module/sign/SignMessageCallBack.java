// Stand-in for the live-video SDK's sign message callback (registered with NewH5ImManager).
package com.pelvador.business.module.sign;

public abstract class SignMessageCallBack {
}

// Stand-in for the live-video SDK's sign-in module interface.
package com.pelvador.business.module.sign;

import com.pelvador.business.data.RequestCallback;

public interface ISign {
    void performSignIn(String signId, RequestCallback callback);
}

// Stand-in for the live-video SDK's like module interface.
package com.pelvador.business.module.like;

import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.RequestDataCallbackV2;

public interface ILike {
    void getRoomLike(RequestDataCallbackV2<Integer> callback);

    void userLike(String join_id, RequestCallback callback);
}

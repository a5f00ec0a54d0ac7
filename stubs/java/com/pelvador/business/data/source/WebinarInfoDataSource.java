// Stand-in for the live-video SDK's WebinarInfoDataSource callback type.
package com.pelvador.business.data.source;

import com.pelvador.business.data.WebinarInfo;

public interface WebinarInfoDataSource {
    interface LoadWebinarInfoCallback {
        void onWebinarInfoLoaded(String roomId, WebinarInfo webinarInfo);

        void onError(int errorCode, String errorMsg);
    }
}

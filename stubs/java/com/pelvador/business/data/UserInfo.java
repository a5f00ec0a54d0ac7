// Stand-in for the live-video SDK's UserInfo: the viewer that PelvadorSDK.loginByThirdId signs in.
package com.pelvador.business.data;

import java.io.Serializable;

public class UserInfo implements Serializable {
    public String user_id;
    public String nick_name;
    public String avatar;
}

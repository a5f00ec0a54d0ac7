// Stand-in for the MacauPass (MPay) SDK's pay result (payment by another app, see README).
package mpay;

public class MPayResult {
    public final String resultCode;
    public final String memo;

    public MPayResult(String resultCode, String memo) {
        this.resultCode = resultCode;
        this.memo = memo;
    }

    public String resultStatus() {
        return resultCode;
    }
}

// Stand-in for vivo's union SDK (not to be had here): see VivoUnionSDK.
package com.vivo.unionsdk.open;

public interface VivoPayCallback {

    void onVivoPayResult(int resultCode, OrderResultInfo orderResultInfo);
}

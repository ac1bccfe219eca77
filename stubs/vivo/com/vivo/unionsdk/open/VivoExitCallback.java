// Stand-in for vivo's union SDK (not to be had here): see VivoUnionSDK.
package com.vivo.unionsdk.open;

public interface VivoExitCallback {

    void onExitConfirm();

    void onExitCancel();
}

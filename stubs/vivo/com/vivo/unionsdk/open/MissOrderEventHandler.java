// Stand-in for vivo's union SDK (not to be had here): see VivoUnionSDK.
package com.vivo.unionsdk.open;

import java.util.List;

public interface MissOrderEventHandler {

    void process(List<OrderResultInfo> orderResultInfos);
}

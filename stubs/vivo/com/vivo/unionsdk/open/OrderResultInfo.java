// Stand-in for vivo's union SDK (not to be had here): what payV2 answers about one order.
package com.vivo.unionsdk.open;

public class OrderResultInfo {

    private final String transNo;
    private final String cpOrderNumber;

    OrderResultInfo(String transNo, String cpOrderNumber) {
        this.transNo = transNo;
        this.cpOrderNumber = cpOrderNumber;
    }

    public String getTransNo() {
        return transNo;
    }

    public String getCpOrderNumber() {
        return cpOrderNumber;
    }

    @Override
    public String toString() {
        return transNo + "/" + cpOrderNumber;
    }
}

// Stand-in for vivo's union SDK (not to be had here): an order as the game hands it to payV2.
package com.vivo.unionsdk.open;

import java.util.HashMap;

public class VivoPayInfo {

    private final HashMap<String, String> values;

    private VivoPayInfo(HashMap<String, String> values) {
        this.values = values;
    }

    public String getCpOrderNo() {
        return values.get("cpOrderNo");
    }

    public String getExtUid() {
        return values.get("extUid");
    }

    public static class Builder {

        private final HashMap<String, String> values = new HashMap<String, String>();

        private Builder set(String name, String value) {
            values.put(name, value);
            return this;
        }

        public Builder setAppId(String value) {
            return set("appId", value);
        }

        public Builder setCpOrderNo(String value) {
            return set("cpOrderNo", value);
        }

        public Builder setExtInfo(String value) {
            return set("extInfo", value);
        }

        public Builder setNotifyUrl(String value) {
            return set("notifyUrl", value);
        }

        public Builder setOrderAmount(String value) {
            return set("orderAmount", value);
        }

        public Builder setProductDesc(String value) {
            return set("productDesc", value);
        }

        public Builder setProductName(String value) {
            return set("productName", value);
        }

        public Builder setBalance(String value) {
            return set("balance", value);
        }

        public Builder setVipLevel(String value) {
            return set("vipLevel", value);
        }

        public Builder setRoleLevel(String value) {
            return set("roleLevel", value);
        }

        public Builder setParty(String value) {
            return set("party", value);
        }

        public Builder setRoleId(String value) {
            return set("roleId", value);
        }

        public Builder setRoleName(String value) {
            return set("roleName", value);
        }

        public Builder setServerName(String value) {
            return set("serverName", value);
        }

        public Builder setVivoSignature(String value) {
            return set("vivoSignature", value);
        }

        public Builder setExtUid(String value) {
            return set("extUid", value);
        }

        public VivoPayInfo build() {
            return new VivoPayInfo(new HashMap<String, String>(values));
        }
    }
}

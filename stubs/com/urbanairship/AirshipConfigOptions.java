// Stand-in for the Urban Airship SDK (not served on Maven Central), written from the app's calls:
// the take-off configuration (app credentials, production flag, notification icon and colour).
package com.urbanairship;

public class AirshipConfigOptions {
    public final String productionAppKey;
    public final String productionAppSecret;
    public final String developmentAppKey;
    public final String developmentAppSecret;
    public final String fcmSenderId;
    public final boolean inProduction;
    public final boolean analyticsEnabled;
    /** Small notification icon resource; 0 when none was set. */
    public final int notificationIcon;
    public final int notificationAccentColor;

    private AirshipConfigOptions(Builder builder) {
        productionAppKey = builder.productionAppKey;
        productionAppSecret = builder.productionAppSecret;
        developmentAppKey = builder.developmentAppKey;
        developmentAppSecret = builder.developmentAppSecret;
        fcmSenderId = builder.fcmSenderId;
        inProduction = builder.inProduction != null && builder.inProduction;
        analyticsEnabled = builder.analyticsEnabled;
        notificationIcon = builder.notificationIcon;
        notificationAccentColor = builder.notificationAccentColor;
    }

    /** The key of the selected (production or development) credentials. */
    public String getAppKey() {
        return inProduction ? productionAppKey : developmentAppKey;
    }

    public String getAppSecret() {
        return inProduction ? productionAppSecret : developmentAppSecret;
    }

    /** True when the selected credentials are both set. */
    public boolean isValid() {
        return getAppKey() != null && getAppSecret() != null;
    }

    public static class Builder {
        private String productionAppKey;
        private String productionAppSecret;
        private String developmentAppKey;
        private String developmentAppSecret;
        private String fcmSenderId;
        private Boolean inProduction;
        private boolean analyticsEnabled = true;
        private int notificationIcon;
        private int notificationAccentColor;

        public Builder setProductionAppKey(String key) {
            productionAppKey = key;
            return this;
        }

        public Builder setProductionAppSecret(String secret) {
            productionAppSecret = secret;
            return this;
        }

        public Builder setDevelopmentAppKey(String key) {
            developmentAppKey = key;
            return this;
        }

        public Builder setDevelopmentAppSecret(String secret) {
            developmentAppSecret = secret;
            return this;
        }

        public Builder setFcmSenderId(String senderId) {
            fcmSenderId = senderId;
            return this;
        }

        public Builder setInProduction(boolean production) {
            inProduction = production;
            return this;
        }

        public Builder setNotificationIcon(int icon) {
            notificationIcon = icon;
            return this;
        }

        public Builder setNotificationAccentColor(int color) {
            notificationAccentColor = color;
            return this;
        }

        /**
         * Picks production or development from the credentials given when setInProduction was not
         * called: production when only production credentials are set.
         */
        public Builder detectProvisioningMode() {
            if (inProduction == null) {
                inProduction = productionAppKey != null && developmentAppKey == null;
            }
            return this;
        }

        public AirshipConfigOptions build() {
            return new AirshipConfigOptions(this);
        }
    }
}

// Stand-in for the anti-addiction login SDK (a sign-in service): no network call, no UI.
package com.m3839.sdk.single;

public class UnionFcmParam {
    public static class Builder {
        public Builder setGameId(String gameId) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public UnionFcmParam build() {
            return new UnionFcmParam();
        }
    }
}

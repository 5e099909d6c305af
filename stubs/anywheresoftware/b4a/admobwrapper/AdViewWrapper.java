// Plain stand-in for an interstitial ad (no ad network here): a blank ad is ready as soon as it is
// loaded, and closes as soon as it is shown.
package anywheresoftware.b4a.admobwrapper;

import anywheresoftware.b4a.BA;

public class AdViewWrapper {
    public static class InterstitialAdWrapper {
        private BA ba;
        private String eventName;
        private boolean ready;

        public void Initialize(BA ba, String eventName, String adUnitId) {
            this.ba = ba;
            this.eventName = eventName;
        }

        /**
         * Ready at once with no network load, unlike a real interstitial ad.
         */
        public void LoadAd() {
            ready = true;
        }

        public boolean getReady() {
            return ready;
        }

        public void Show() {
            ready = false;
            ba.raiseEvent(this, eventName + "_adclosed");
        }
    }
}

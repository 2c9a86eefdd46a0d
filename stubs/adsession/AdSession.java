// Stand-in for the Open Measurement SDK's ad session; only the members this project uses.
package adsession;

import publisher.AdSessionStatePublisher;

public class AdSession {
  public final String adSessionId;
  public final AdSessionStatePublisher statePublisher;

  public AdSession(String adSessionId, AdSessionStatePublisher statePublisher) {
    this.adSessionId = adSessionId;
    this.statePublisher = statePublisher;
  }
}

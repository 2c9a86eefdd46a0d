// Stand-in for the Open Measurement SDK's registry of active ad sessions; only the members this project uses.
package internal;

import java.util.ArrayList;
import java.util.Collection;

import adsession.AdSession;

public class AdSessionRegistry {
  public static AdSessionRegistry instance;

  private final ArrayList<AdSession> activeSessions = new ArrayList<>();

  public static synchronized AdSessionRegistry getInstance() {
    if (instance == null) {
      instance = new AdSessionRegistry();
    }
    return instance;
  }

  public synchronized void addActive(AdSession session) {
    activeSessions.add(session);
  }

  public synchronized void removeActive(AdSession session) {
    activeSessions.remove(session);
  }

  public synchronized Collection<AdSession> getActiveSessions() {
    return new ArrayList<>(activeSessions);
  }
}

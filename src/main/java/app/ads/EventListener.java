package app.ads;

public interface EventListener {
  /**
   * Called when an event has occurred.
   *
   * @param event the event that occurred
   */
  void onEvent(AdEvent event);
}

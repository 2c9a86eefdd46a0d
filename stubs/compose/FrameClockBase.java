// Stand-in for the compose runtime's recomposer base class; FrameClockImpl uses no member of it.
package compose;

public abstract class FrameClockBase {
}

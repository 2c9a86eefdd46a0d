package app.ads2;

import app.ads.EventEmitter;
import app.ads.ListenerAction;
import app.ads.ListenerCallback;
import app.ads.ValueHandler;
import app.ads.ValueObserver;
import app.ads.ValueReceiver;
import app.client.ValueListener;

/**
 * Holds an int value together with a type that selects how it is dispatched and printed.
 */
public class TypedIntHolder implements EventEmitter, ListenerAction, ListenerCallback {

    /**
     * Returns the top 8 bits as 0 to 255, e.g. 0x12345678 gives 18. The mask removes sign
     * extension from the shift.
     */
    public static int highByte(int integer) {
        return 255 & integer >> 24;
    }

    /**
     * Turns each byte into one char, most significant byte first. For example, 0x41424344 gives
     * "ABCD".
     */
    public static String toFourCC(int code) {
        StringBuilder sb = new StringBuilder(4);
        sb.append((char) (255 & (code >> 24)));
        sb.append((char) (255 & (code >> 16)));
        sb.append((char) (255 & (code >> 8)));
        sb.append((char) (code & 255));
        return sb.toString();
    }

    /**
     * The type of data value held.
     */
    public final int type;

    /**
     * The value held.
     */
    public int value;


    /**
     * Constructor for a new TypedIntHolder with a value and type.
     *
     * @param value value to be held.
     * @param type  type of value to be held.
     */
    public TypedIntHolder(int value, int type) {
        // Every branch stores the value unchanged, so the type never alters what is held.
        this.type = type;

        switch (this.type) {
            case (2):
                this.value = value;
                break;
            case (3):
                this.value = value;
                break;
            case (4):
                this.value = value;
                break;
            case (5):
                this.value = value;
                break;
            case (6):
                this.value = value;
                break;
            case (7):
                this.value = value;
                break;
            case (10):
                this.value = value;
                break;
            default:
                this.value = value;
                break;
        }
    }


    /**
     * Types other than 8 keep Java's default value of 0.
     */
    public TypedIntHolder(int type) {
        this.type = type;
        // type 8 starts with a value of 2
        if (type == 8) {
            this.value = 2;
        }
    }

    /**
     * Copies only the value. The copy always has type 9, so dispatch sends it to the default
     * ValueHandler.
     */
    public TypedIntHolder(TypedIntHolder src) {
        this.type = 9;
        this.value = src.value;
    }
    @Override
    public void dispatch(Object object) {
        // The type decides which listener interface the object is cast to, and a mismatched object
        // throws ClassCastException. Types 3 and 5 both go to ValueListener.
        switch (this.type) {
            case (3):
                ((ValueListener) object).onValue(this.value);
                break;
            case (4):
                ((ValueReceiver) object).onValue(this.value);
                break;
            case (5):
                ((ValueListener) object).onValue(this.value);
                break;
            case (6):
                ((ValueObserver) object).onValue(this.value);
                break;
            default:
                ((ValueHandler) object).onValue(this.value);
        }
    }

    @Override
    public String toString() {

        // Types other than 10 fall back to Object's class name and hash text.
        switch (this.type) {
            case (10): // printed as four characters
                return toFourCC(this.value);
            default:
                return super.toString();
        }
    }
}

package unnamed;

import java.util.Date;

/** Receives typed properties written into an event. */
public class PropertySink {

    public interface Target {

        void putString(String key, String value);

        void putBoolean(String key, Boolean value);

        void putDate(String key, Date value);

        void putNumber(String key, Number value);
    }
}

package unnamed;

/** What comes with a reward. */
public class MessageContext {

    private Object payload;

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public Object getPayload() {
        return payload;
    }
}

package unnamed;

import android.content.Context;

/** The player's coins and diamonds as kept in the "currency" preferences. */
public class CurrencyStore {

    private final KeyValueStore store;

    private CurrencyStore(Context context) {
        this.store = StoreFactory.open(context, "currency");
    }

    public static CurrencyStore from(Context context) {
        return new CurrencyStore(context);
    }

    public int getCoins() {
        return store.getInt("coins", 0);
    }

    public int getDiamonds() {
        return store.getInt("diamonds", 0);
    }
}

package unnamed;

/** The game's currency, as the game sets it: its type, the reward per share, the exchange ratio. */
public class CurrencyManager {

    private static final CurrencyManager INSTANCE = new CurrencyManager();

    private String type;
    private float reward;
    private int exchangeRatio;

    public static CurrencyManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setCurrency(String type, float reward, int exchangeRatio) {
        this.type = type;
        this.reward = reward;
        this.exchangeRatio = exchangeRatio;
    }
}

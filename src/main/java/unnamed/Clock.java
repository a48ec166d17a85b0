package unnamed;

/**
 * @Description: 时钟
 */
public interface Clock {

    long currentTimeMillis();
}

package unnamed;

/**
 * 数据返回回调
 *
 * @param <T> 数据类型
 */
public interface DataCallback<T> {

    /**
     * 数据回调
     * @param result 结果数据
     */
    void onDataReady(DataResult<T> result);

}

package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;

/** Turns a model into the data that a fetcher loads. */
public interface ModelLoader<Model, Data> {

    LoadData<Data> buildLoadData(@NonNull Model model, int width, int height, @NonNull Options options);

    boolean handles(@NonNull Model model);
}

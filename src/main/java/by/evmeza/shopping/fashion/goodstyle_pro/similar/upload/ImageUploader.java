/*
 * Posts a photo and a gender string as a two-part multipart request to a similar-items endpoint
 * and returns the remote product lists; the header's label chooses which of two fixed hosts is
 * called.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.similar.upload;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.FilterHeader;
import by.evmeza.shopping.fashion.goodstyle_pro.network.ApiServices;
import by.evmeza.shopping.fashion.goodstyle_pro.remote.product.ProductListRemote;
import by.evmeza.shopping.fashion.goodstyle_pro.similar.SimilarItemsApi;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageUploader {

    /**
     * The API client is fetched once per uploader, when the object is built.
     */
    private final SimilarItemsApi api = ApiServices.provideDefaultApi();


    public io.reactivex.Observable<List<ProductListRemote>> upload(FilterHeader header, File file, String gender) {
        MediaType imageType = MediaType.parse("text/plain");


        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/*"), file);


        RequestBody sex = RequestBody.create(imageType, gender);

        Map<String, RequestBody> map = new HashMap<>();
        // The part name carries the filename into the multipart header
        map.put("file\"; filename=\"" + file.getName() + "\" ", requestFile);
        map.put("sex", sex);

        if (header.getLabel().equals("Shein")) {
            return api.postImage("https://api-alt.shop.example/api/v2/similar-items/import-image?brand=&maxPrice=&minPrice=", map);
        }
        return api.postImage("https://api.shop.example/api/v2/similar-items/import-image?brand=&maxPrice=&minPrice=", map);
    }


}

package by.evmeza.shopping.fashion.goodstyle_pro.data.db.mapper.product;

import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.product.Product;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ValueMap;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Size;
import by.evmeza.shopping.fashion.goodstyle_pro.model.DetailedLook;
import by.evmeza.shopping.fashion.goodstyle_pro.model.base.TimedEntity;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class ProductMapper {
	// Utility method to replace URLs in ValueMap
	private ValueMap rewriteUrls(ValueMap origin) {
		ValueMap result = new ValueMap();
		if (origin != null && origin.getValues() != null) {
			for (Size size : origin.getValues().keySet()) {
				String url = origin.getValue(size);
				result.putValue(size, replaceApiHost(url));
			}
		}
		return result;
	}

	// Utility method to replace single URL
	private String replaceApiHost(String url) {
		// Every occurrence of the fixed prefix is replaced; any other URL comes back as the same
		// string.
		if (url.contains("https://api.example/")) {
			return url.replace("https://api.example/", "https://link.example/");
		} else {
			return url;
		}


	}

	private String toJson(ValueMap value) {
		Gson gson = new Gson();
		if (value != null) {
			return gson.toJson(value.getValues());
		}
		// A null map is written as an empty string, which parseHeaders later treats as too short
		// and replaces with its default JSON.
		return "";
	}

	private ValueMap parseHeaders(String value) {
		// Input shorter than two characters cannot hold a JSON object, so null or "" falls back to
		// the fixed default map.
		if (value == null || value.length() < 2) {
			value = "{\"lmm\":\"l-link\", \"m\":\"m-link\"}";
		}
		HashMap<Size, String> temp = new HashMap<>();
		Gson gson = new Gson();
		try {
			HashMap<String, String> map = gson.fromJson(value, new TypeToken<HashMap<String, String>>() {
			}.getType());
			// Gson returns null for the JSON literal null; this keeps the loop below from failing.
			if (map == null) {
				map = new HashMap<>();
			}
			for (String key : map.keySet()) {
				try {
					// Keys are upper-cased before the Size lookup, so "m" is looked up as "M". A
					// key with no matching constant is printed and skipped rather than failing the
					// whole parse.
					temp.put(Size.valueOf(key.toUpperCase()), map.get(key));
				} catch (IllegalArgumentException ex) {
					ex.printStackTrace();
				}
			}
		} catch (JsonParseException ex) {
			return null;
		}
		ValueMap result = new ValueMap();
		result.replaceAll(temp);
		return result;
	}

	public Product toEntity(DetailedLook value) {
		Product product = new Product();
		product.setStock(value.getSequence());
		product.setSales(value.getTemperature());
		product.setCreatedAt(value.getEndTime());
		product.setTitle(value.getDescription());
		product.setRank(value.getPriority());
		product.setPriority(value.getWeight());
		product.setViewCount(value.getTagIndex());
		product.setImageUrl(value.getTag());
		product.setActive(value.isLined());
		product.setDescription(toJson(value.getCategory()));
		product.setVersion(value.getWearCount());
		product.setDeleted(value.isArchived());
		product.setFeatured(value.isFavorite());
		return product;
	}

	public DetailedLook toDomain(Product value) {
		DetailedLook.Builder builder = new DetailedLook.Builder();
		builder.withSequence(value.getStock());
		builder.withTemperature(value.getSales());
		builder.withDescription(replaceApiHost(value.getTitle()));
		builder.withWeight(value.getPriority());
		builder.withPriority(value.getRank());
		builder.withTagIndex(value.getViewCount());
		builder.withTag(value.getImageUrl());
		builder.withLined(value.isActive());
		builder.withCategory(rewriteUrls(parseHeaders(value.getDescription())));
		builder.withWearCount(value.getVersion());
		builder.withFavorite(value.isFeatured());
		builder.withArchived(value.isDeleted());
		TimedEntity.Builder baseBuilder = new TimedEntity.Builder();
		baseBuilder.withStartTime(value.getId());
		baseBuilder.withEndTime(value.getCreatedAt());
		builder.withBase(baseBuilder.build());
		return builder.build();
	}
}

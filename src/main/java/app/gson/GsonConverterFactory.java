/*
 * Supplies Retrofit with Gson-backed converters. For each request or response type it asks the
 * shared Gson for that type's TypeAdapter, then wraps the adapter with the same Gson in a
 * request-body or response-body converter.
 */
package app.gson;

import com.google.gson.reflect.TypeToken;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class GsonConverterFactory extends Converter.Factory {
	public final Gson gson;

	public GsonConverterFactory (Gson gson) {
		this.gson = gson;
	}


	@Override
	public Converter<?, RequestBody> requestBodyConverter (Type type, Annotation[] parameterAnnotations,
														   Annotation[] methodAnnotations, Retrofit retrofit) {
		// The annotations are not consulted, so the declared type alone picks the adapter.
		TypeAdapter<?> adapter = this.gson.getAdapter(TypeToken.get(type));
		return new GsonRequestBodyConverter(this.gson, adapter);
	}

	@Override
	public Converter<ResponseBody, ?> responseBodyConverter (Type type, Annotation[] annotations, Retrofit retrofit) {
		TypeAdapter<?> adapter = this.gson.getAdapter(TypeToken.get(type));
		return new GsonResponseBodyConverter(this.gson, adapter);
	}
}

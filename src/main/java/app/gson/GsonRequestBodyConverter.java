/*
 * Serializes a request object to JSON in an in-memory buffer through the Gson adapter, then wraps
 * the resulting bytes as a RequestBody.
 */
package app.gson;

import okio.Buffer;

import retrofit2.Converter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.google.gson.stream.JsonWriter;

/**
 * 添加json转换器,将请求体的object转换成泛型类型的Json格式的RequestBody
 * Converter将请求body对象转换成对应的RequestBody
 * RequestBody是用来组装请求报文的
 */
public final class GsonRequestBodyConverter<T> implements Converter {
	/**
	 * The charset declared here matches the UTF_8 encoding the writer uses below, so the header
	 * and the bytes agree.
	 */
	public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
	public static final Charset UTF_8 = Charset.forName("UTF-8");
	public final Gson gson;
	public final TypeAdapter<T> adapter;
	public GsonRequestBodyConverter (Gson gson, TypeAdapter<T> adapter) {
		this.gson = gson;
		this.adapter = adapter;
	}

	@Override
	public Object convert (Object value) throws IOException {
		Buffer buffer = new Buffer();

		OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
				buffer.outputStream(), UTF_8);

		// newJsonWriter applies the Gson instance's writer settings, so output follows the same
		// configuration as the adapter.
		JsonWriter jsonWriter = this.gson.newJsonWriter(outputStreamWriter);
		this.adapter.write(jsonWriter, (T) value);

		// Closing the JsonWriter flushes it and the OutputStreamWriter into the buffer, so it must
		// come before readByteString or buffered characters would be missing.
		jsonWriter.close();
		return RequestBody.create(JSON_MEDIA_TYPE, buffer.readByteString());
	}
}

/*
 * A Gson deserializer that maps JSON null or blank text to null, and numbers or long digit strings
 * to dates in epoch milliseconds. Other text is tried against the patterns in order, and the first
 * strict match wins; if none matches, it throws JsonParseException.
 */
package io.swagger.client;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads a Date from epoch milliseconds or from text such as "2020-01-31 08:30:00",
 * "2020-01-31T08:30:00.000+0800" or "2020-01-31".
 */
public class DateDeserializer implements JsonDeserializer<Date> {
  /**
   * Longer patterns come first because parse accepts a prefix: "yyyy-MM-dd" alone would read
   * "2020-01-31 08:30:00" and drop the time.
   */
  private static final String[] PATTERNS = {
      "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
      "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
      "yyyy-MM-dd'T'HH:mm:ssXXX",
      "yyyy-MM-dd'T'HH:mm:ss",
      "yyyy-MM-dd HH:mm:ss",
      "yyyy-MM-dd HH:mm",
      "yyyy-MM-dd",
  };

  @Override
  public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
      throws JsonParseException {
    if (json == null || json.isJsonNull()) {
      return null;
    }
    JsonPrimitive primitive = json.getAsJsonPrimitive();
    if (primitive.isNumber()) {
      return new Date(primitive.getAsLong());
    }
    String text = primitive.getAsString().trim();
    if (text.isEmpty()) {
      return null;
    }
    // Nine or more digits with an optional minus sign count as milliseconds; an 8-digit string
    // such as 20200131 goes on to the patterns instead.
    if (text.matches("-?\\d{9,}")) {
      return new Date(Long.parseLong(text));
    }
    for (String pattern : PATTERNS) {
      // A new formatter for each attempt, since SimpleDateFormat is not thread-safe. Non-lenient
      // parsing rejects dates such as 2020-02-30, and text with no zone is read in the device's
      // default time zone.
      SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
      format.setLenient(false);
      try {
        return format.parse(text);
      } catch (ParseException | IllegalArgumentException e) {
        // try the next pattern
      }
    }
    throw new JsonParseException("Unparseable date: \"" + text + "\"");
  }
}

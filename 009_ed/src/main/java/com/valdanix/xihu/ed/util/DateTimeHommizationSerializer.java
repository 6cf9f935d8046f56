/*
 * Jackson serializer that writes a Date as its relative label string, such as 3 小时前, instead of a
 * timestamp.
 */
package com.valdanix.xihu.ed.util;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.util.Date;

public class DateTimeHommizationSerializer extends JsonSerializer<Date>{
	@Override
	public void serialize(Date value, JsonGenerator gen, SerializerProvider serializers)
			throws IOException, JsonProcessingException {
		String val = DateHommizationUtil.getHommization(value);
		// A null date gives a null label, which writeString outputs as JSON null.
		gen.writeString(val);
	}

}

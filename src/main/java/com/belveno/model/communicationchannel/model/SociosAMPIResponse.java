/*
 * Wraps a reply as a JSON object with an Integer "code", a String "description" and one SociosAMPI
 * under "socio". When parsing, the nested object is built as a SociosAMPI, so that class's key and
 * @JsonString rules apply inside it.
 */
package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;

public final class SociosAMPIResponse extends GenericJson {

    @com.google.api.client.util.Key
    private Integer code;

    @com.google.api.client.util.Key
    private String description;

    @com.google.api.client.util.Key
    private SociosAMPI socio;

    public Integer getCode() {
        return code;
    }

    /**
     * Setters store the value as given and return this; nothing here checks code against
     * description or socio.
     */
    public SociosAMPIResponse setCode(Integer code) {
        this.code = code;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public SociosAMPIResponse setDescription(String description) {
        this.description = description;
        return this;
    }

    public SociosAMPI getSocio() {
        return socio;
    }

    public SociosAMPIResponse setSocio(SociosAMPI socio) {
        this.socio = socio;
        return this;
    }

    /**
     * A fieldName equal to "code", "description" or "socio" assigns that field; any other name
     * becomes an extra JSON key.
     */
    @Override
    public SociosAMPIResponse set(String fieldName, Object value) {
        return (SociosAMPIResponse) super.set(fieldName, value);
    }

    @Override
    public SociosAMPIResponse clone() {
        return (SociosAMPIResponse) super.clone();
    }

}

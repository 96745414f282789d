/*
 * Holds one member record as JSON through the Google HTTP client's GenericJson mapping. Each @Key
 * field is read and written under a JSON key equal to its field name, and keys with no matching
 * field stay in the GenericJson map. SociosAMPIResponse nests one of these under "socio".
 */
package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;

public final class SociosAMPI extends GenericJson {

    @com.google.api.client.util.Key
    private String email;

    @com.google.api.client.util.Key
    private Key id;

    @com.google.api.client.util.Key
    @JsonString
    private Long idMaplander;

    public String getEmail() {
        return email;
    }

    public Key getId() {
        return id;
    }

    public Long getIdMaplander() {
        return idMaplander;
    }

    @com.google.api.client.util.Key
    private String noSocio;

    public SociosAMPI setEmail(String email) {
        this.email = email;
        return this;
    }

    public SociosAMPI setId(Key id) {
        this.id = id;
        return this;
    }

    public SociosAMPI setIdMaplander(Long idMaplander) {
        this.idMaplander = idMaplander;
        return this;
    }

    public String getNoSocio() {
        return noSocio;
    }

    public SociosAMPI setNoSocio(String noSocio) {
        this.noSocio = noSocio;
        return this;
    }

    @Override
    public SociosAMPI set(String fieldName, Object value) {
        return (SociosAMPI) super.set(fieldName, value);
    }

    @Override
    public SociosAMPI clone() {
        return (SociosAMPI) super.clone();
    }

}

package com.belveno.model.communicationchannel.model;

/**
 * Model definition for Warning.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON
 * that is transmitted over HTTP when working with the communication_channel.
 * </p>
 */
@SuppressWarnings("javadoc")
public final class Warning extends com.google.api.client.json.GenericJson {

}

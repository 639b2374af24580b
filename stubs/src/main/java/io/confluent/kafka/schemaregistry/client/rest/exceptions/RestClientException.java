package io.confluent.kafka.schemaregistry.client.rest.exceptions;

/**
 * Stand-in for the schema-registry client exception that VoltDB links at start. Maven Central does
 * not serve it, and nothing throws it while Avro is not configured.
 */
public class RestClientException extends Exception {
}

package io.confluent.kafka.schemaregistry.client;

/**
 * Stand-in for the schema-registry client interface that VoltDB links at start. Maven Central does
 * not serve it, and nothing calls it while Avro is not configured.
 */
public interface SchemaRegistryClient {
}

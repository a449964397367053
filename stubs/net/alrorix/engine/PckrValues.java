// Stand-in: the author's engine, declared values.
package net.alrorix.engine;

public class PckrValues {
	public static Value bool(String key, String label, String category, String description, boolean defaultValue) { return new Value(key, defaultValue); }
	public record Value(String key, Object defaultValue) { }
}

// Stand-in: the game's namespaced id.
package net.minecraft.resources;

/**
 * There are no character checks here, whereas the game rejects an invalid namespace or path with
 * an exception.
 */
public record Identifier(String namespace, String path) {
	public static Identifier fromNamespaceAndPath(String namespace, String path) { return new Identifier(namespace, path); }
	public static Identifier withDefaultNamespace(String path) { return new Identifier("minecraft", path); }
	public String toString() { return namespace + ":" + path; }

	public static Identifier parse(String text) {
		String[] parts = text.split(":", 2);
		return parts.length == 1 ? withDefaultNamespace(text) : new Identifier(parts[0], parts[1]);
	}
}

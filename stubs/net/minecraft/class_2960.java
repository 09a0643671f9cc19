// Stand-in for the game's identifier "namespace:path".
package net.minecraft;

public record class_2960(String namespace, String path) {
    /** Null when invalid; no namespace means "minecraft". */
    public static class_2960 method_12829(String s) {
        int colon = s.indexOf(':');
        String namespace = colon > 0 ? s.substring(0, colon) : "minecraft";
        String path = s.substring(colon + 1);
        return namespace.matches("[a-z0-9_.-]+") && path.matches("[a-z0-9_./-]*") ? new class_2960(namespace, path) : null;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}

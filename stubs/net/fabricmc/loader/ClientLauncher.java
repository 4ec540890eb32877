// Example, not the mod loader (Fabric Loader, which no registry here serves): does the loader's part
// of the client start and no more.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import net.fabricmc.api.ClientModInitializer;

/// Reads the client entrypoints from `fabric.mod.json` on the classpath, creates each and calls it.
public final class ClientLauncher {
  private ClientLauncher() {}

  public static void main(final String[] args) throws Exception {
    final ClassLoader loader = ClientLauncher.class.getClassLoader();
    try (Reader reader = new InputStreamReader(
        loader.getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
      for (final JsonElement name : JsonParser.parseReader(reader).getAsJsonObject()
          .getAsJsonObject("entrypoints").getAsJsonArray("client")) {
        final Object entrypoint =
            Class.forName(name.getAsString(), true, loader).getDeclaredConstructor().newInstance();
        ((ClientModInitializer) entrypoint).onInitializeClient();
      }
    }
  }
}

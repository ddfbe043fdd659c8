/*
 * Groups an owner UUID with two separate lists of UUIDs, named iron and gold.
 */
package com.cytevia.thaumaturge.content.warding;

import java.util.List;
import java.util.UUID;

public record WardAccess(UUID owner, List<UUID> iron, List<UUID> gold) {
}

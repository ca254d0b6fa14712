#!/usr/bin/env bash
# Starts the app the way its host does: Robolectric creates the application from the manifest, the stub server
# runs, the launcher activity starts, and a PNG of its screen is saved (the path is printed).
set -euo pipefail
cd "$(dirname "$0")/.."
rm -f target/screen.png
bash scripts/build.sh -q test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false 2>&1 | grep -E "screen saved to|ERROR|FAIL" || true
test -f target/screen.png

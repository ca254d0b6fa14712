#!/usr/bin/env bash
# The one build command: prepares the Android libraries and resources, then runs Maven with the given goals
# (default: test), e.g. `bash scripts/build.sh` or `bash scripts/build.sh test -Dtest=SplashTest`.
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/prepare.sh
[ $# -eq 0 ] && set -- test
exec mvn -B "$@"

#!/usr/bin/env bash
# The start: runs the data bank's stand-in (stubs/BancDades.java), opens FitxaBio under Robolectric
# for a taxon against it, prints what the screen shows and stops the stand-in.
# Use: bash inici.sh CODE "NAME" [PORT]
set -euo pipefail
cd "$(dirname "$0")"
port=${3:-8089}
java stubs/BancDades.java "$port" &
stub=$!
trap 'kill $stub' EXIT
for i in $(seq 50); do (: > "/dev/tcp/127.0.0.1/$port") 2>/dev/null && break; sleep 0.2; done
mvn -B -q test -Dtest=IniciFitxaBio -Dcodi="$1" -Dnom="$2" -Dport="$port"

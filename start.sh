#!/usr/bin/env bash
# ゲームを Robolectric で起動し、何フレームか回して画面を target/screen.png に保存する。
# 広告サーバーの代役（stubs/appadv、127.0.0.1:8765）を横で起動し、終われば止める。
set -euo pipefail
cd "$(dirname "$0")"
log=$(mktemp)
java stubs/appadv/AppAdvServer.java 8765 stubs/appadv > "$log" 2>&1 &
stub=$!
trap 'kill $stub 2>/dev/null; rm -f "$log"' EXIT
until grep -q '^port ' "$log"; do
	kill -0 $stub 2>/dev/null || { cat "$log"; exit 1; }
	sleep 0.2
done
mvn -B -q test -Dtest=StartGame -Dsurefire.failIfNoSpecifiedTests=false

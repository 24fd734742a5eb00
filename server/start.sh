#!/bin/bash
# Starts PostgreSQL 15 and the Parse Server (port 1337) if they are not running; idempotent.
set -e
cd "$(dirname "$0")"
# PostgreSQL may still be installing: wait (bounded) for its binaries and cluster
for i in $(seq 600); do pg_lsclusters -h 2>/dev/null | grep -q '^15 main' && break; sleep 1; done
pg_lsclusters -h | grep -q ' online' || pg_ctlcluster 15 main start
psql_() { runuser -u postgres -- psql -qtAc "$1"; }
[ "$(psql_ "SELECT 1 FROM pg_roles WHERE rolname='zendezo'")" = 1 ] || psql_ "CREATE ROLE zendezo LOGIN PASSWORD 'zendezo'"
[ "$(psql_ "SELECT 1 FROM pg_database WHERE datname='zendezo'")" = 1 ] || psql_ "CREATE DATABASE zendezo OWNER zendezo"
[ -d node_modules ] || npm ci --no-audit --no-fund
curl -s http://127.0.0.1:1337/parse/health >/dev/null || { nohup node index.js >> parse.log 2>&1 & }
for i in $(seq 60); do
  curl -s http://127.0.0.1:1337/parse/health | grep -q ok && exit 0
  sleep 1
done
echo "Parse Server did not answer; see server/parse.log" >&2; exit 1
